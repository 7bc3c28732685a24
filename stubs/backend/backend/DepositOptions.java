package backend;

import static backend.Backend.ok;

import java.util.Map;

/**
 * Stand-in endpoints: The other version's deposit page (ls.PaymentDepositOptions) and the screens it opens: terms, companies, employee details and balance, orders, online and UPI payments, our UPI.
 */
public class DepositOptions {
    private final Backend backend;

    DepositOptions(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
    }
}
