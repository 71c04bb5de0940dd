/* Part of the backend stand-in (see StubServer): paying (balance, WeChat, pay password), virtual goods, the member tab and VIP page. */
package stubserver;

class PayApi {

    private final StubServer s;

    PayApi(StubServer server) {
        this.s = server;
    }
}
