/* Part of the backend stand-in (see StubServer): goods: categories, lists, search, goods detail, add to cart, collect, flash reminders. */
package stubserver;

class GoodsApi {

    private final StubServer s;

    GoodsApi(StubServer server) {
        this.s = server;
    }
}
