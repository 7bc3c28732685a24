package backend;

import static backend.Backend.ok;

import java.util.Map;

/**
 * Stand-in endpoints: The gateway screens of the paymero chain (user details, bank, wallet, UPI and net-banking selection): each asks for an order or payment page, which the stand-in serves locally and never marks paid.
 */
public class Gateways {
    private final Backend backend;

    Gateways(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
    }
}
