/* Part of the backend stand-in (see StubServer): the mine tab, profile, messages, favourites, follows and settings. */
package stubserver;

class MineApi {

    private final StubServer s;

    MineApi(StubServer server) {
        this.s = server;
    }
}
