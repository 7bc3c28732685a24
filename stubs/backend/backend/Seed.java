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
}
