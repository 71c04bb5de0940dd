/* Part of the backend stand-in (see StubServer): the home tab and its pages (subjects, flash sales, top lines, brands, house supervision, purchasing). */
package stubserver;

class HomeApi {

    private final StubServer s;

    HomeApi(StubServer server) {
        this.s = server;
    }
}
