package backend;

import static backend.Backend.ok;

import java.util.Map;

/**
 * Stand-in endpoints: the instant deposit page, the QR deposit page and the rupee deposit screen
 * (their profile look-ups, UPI list and payment links; the stand-in never marks a payment paid).
 */
public class InstantDeposits {
    private final Backend backend;

    InstantDeposits(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
    }
}
