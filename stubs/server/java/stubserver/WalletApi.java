/* Part of the backend stand-in (see StubServer): the wallet, bank cards, recharge, withdraw, income, team and invites. */
package stubserver;

class WalletApi {

    private final StubServer s;

    WalletApi(StubServer server) {
        this.s = server;
    }
}
