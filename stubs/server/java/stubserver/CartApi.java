/* Part of the backend stand-in (see StubServer): the cart, checkout and addresses. */
package stubserver;

class CartApi {

    private final StubServer s;

    CartApi(StubServer server) {
        this.s = server;
    }
}
