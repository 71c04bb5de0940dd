/* Part of the backend stand-in (see StubServer): score, sign-in, welfare and the score mall. */
package stubserver;

class ScoreApi {

    private final StubServer s;

    ScoreApi(StubServer server) {
        this.s = server;
    }
}
