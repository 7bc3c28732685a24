package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** The stand-in server's seed data, in one place. */
public final class Seed {

    private Seed() {
    }

    /** States and their cities, for the sign-up form. */
    public static final Map<String, String[]> STATES = new LinkedHashMap<>();

    static {
        STATES.put("Maharashtra", new String[]{"Mumbai", "Pune", "Nagpur"});
        STATES.put("Gujarat", new String[]{"Ahmedabad", "Surat"});
        STATES.put("Karnataka", new String[]{"Bengaluru", "Mysuru"});
    }

    public static final String TERMS = "Players must be 18 or older. One account per person.";

    public static String stateCode(String state) {
        return String.valueOf(STATES.keySet().stream().toList().indexOf(state) + 1);
    }

    /** A user's history: a won, a lost and an open bid of each market kind, and wallet transactions. */
    public static void history(History history, String userId) {
        String today = java.time.LocalDate.now() + " 10:15:00";
        for (String kind : new String[]{"regular", "king", "starline", "lottery", "exchange", "warli"}) {
            history.addBid(userId, kind, "Kalyan", "Single Digit", "5", "100", "Win", "950", today);
            history.addBid(userId, kind, "Milan Day", "Jodi", "42", "50", "Lose", "0", today);
            history.addBid(userId, kind, "Rajdhani", "Single Pana", "128", "20", "Pending", "0", today);
        }
        history.addTransaction(userId, "Credit", "500", "Deposit", "2026-11-03 09:00:00");
        history.addTransaction(userId, "Debit", "170", "Bids", "2026-11-20 10:15:00");
        history.addTransaction(userId, "Credit", "950", "Winning", "2026-12-01 18:30:00");
    }
}
