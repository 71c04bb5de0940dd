/* Part of the backend stand-in (see StubServer): orders, reviews, logistics and after-sales. */
package stubserver;

class OrderApi {

    private final StubServer s;

    OrderApi(StubServer server) {
        this.s = server;
    }
}
