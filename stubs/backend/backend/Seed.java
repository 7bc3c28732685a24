package backend;

import java.time.LocalDate;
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
        String today = LocalDate.now() + " 10:15:00";
        for (String kind : new String[]{"regular", "king", "starline", "lottery", "exchange", "warli"}) {
            history.addBid(userId, kind, "Kalyan", "Single Digit", "5", "100", "Win", "950", today);
            history.addBid(userId, kind, "Milan Day", "Jodi", "42", "50", "Lose", "0", today);
            history.addBid(userId, kind, "Rajdhani", "Single Pana", "128", "20", "Pending", "0", today);
        }
        history.addTransaction(userId, "Credit", "500", "Deposit", "2026-11-03 09:00:00");
        history.addTransaction(userId, "Debit", "170", "Bids", "2026-11-20 10:15:00");
        history.addTransaction(userId, "Credit", "950", "Winning", "2026-12-01 18:30:00");
    }
    /** The home tab's contacts, texts and popup link. */
    public static final String CONTACT = "9800000001";
    public static final String WHATSAPP = "919800000002";
    public static final String JACKPOT = "Jackpot 50,000 points";
    public static final String MARQUEE = "Welcome: results every hour";
    public static final String POPUP_LINK = "https://offers.example/today";
    public static final String SHARE_TEXT = "Play with me:";
    public static final String HOW_TO_PLAY_LINK = "https://help.example/how-to-play";

    /**
     * The home tab's dashboard banners, one of each kind that app/ui/BannerPagerAdapter opens: picture, kind and
     * urlparameters (a Wac banner's game; an SSG banner's game id, parent and provider).
     */
    public static final String[][] BANNERS = {{"banner1.png", "Matka", "{}"}, {"banner2.png", "Exchange", "{}"},
            {"banner3.png", "Lottery", "{}"}, {"banner4.png", "Casino", "{}"}, {"banner5.png", "Wac", "{\"game\":\"101\"}"},
            {"banner6.png", "SSG", "{\"id\":\"401\",\"parent\":\"Casino\",\"provider\":\"habanero\"}"}};

    /** Game providers of the home tab's game menus: game id, game type, provider id, provider name. */
    public static final String[][] PROVIDERS = {
            {"4", "1", "evolution", "Evolution"}, {"4", "1", "ezugi", "Ezugi"}, {"12", "1", "supernowa", "Supernowa"}};
    /** The SSG page's providers: id and name. */
    public static final String[][] SSG_PROVIDERS = {{"habanero", "Habanero"}, {"spadegaming", "Spadegaming"}};
    /** The providers' games: provider id, game id, name, type, parent. */
    public static final String[][] PROVIDER_GAMES = {
            {"evolution", "101", "Lightning Roulette", "Live", "Casino"}, {"evolution", "102", "Blackjack Classic", "Live", "Casino"},
            {"ezugi", "201", "Teen Patti", "Live", "Casino"}, {"supernowa", "301", "Andar Bahar", "Live", "Matka"},
            {"habanero", "401", "Dice Duel", "Slots", "Casino"}, {"spadegaming", "501", "Baccarat Deluxe", "Table", "Casino"}};

    /** The home tab's menus and their bazars: menu, name, open, close, result. */
    public static final String[] MENUS = {"Satta", "Matka"};
    public static final String[][] BAZARS = {
            {"Satta", "Kalyan", "10:00 AM", "12:00 PM", "123-68-350"},
            {"Satta", "Milan Day", "01:00 PM", "03:00 PM", "459-89-180"},
            {"Matka", "Rajdhani Night", "09:00 PM", "11:00 PM", "***-**-***"},
    };

    /** The notice board. */
    public static final String[] NOTICES = {"Withdrawals are paid within 24 hours.", "Kalyan is closed on Sunday."};

    /** Daily rates (bhav): game and rate, for the regular, starline and king bazars. */
    public static final String[][] BHAV = {{"Single Digit", "10 ka 95"}, {"Jodi", "10 ka 950"}};
    public static final String[][] STARLINE_BHAV = {{"Single Pana", "10 ka 1500"}};
    public static final String[][] KING_BHAV = {{"First Digit", "10 ka 95"}};

    /** Settled bids for the monthly report: date, bazar, game, type, money, status, winnings. */
    public static final String[][] REPORTS = {
            {"2026-12-01", "Kalyan", "45", "Jodi", "100", "win", "950"},
            {"2026-12-10", "Milan Day", "7", "Single Digit", "50", "lose", "0"},
    };

    /** The live-result sites: name and address. */
    public static final String[][] LIVE_RESULT_SITES = {{"Kalyan Live", "https://live.example/kalyan"}};

    /** The account statement every user sees: date, time, particular, credited, debited, market. */
    public static final String[][] STATEMENT = {
            {"2026-12-01", "10:15 AM", "Deposit", "500", "0", ""},
            {"2026-12-02", "01:20 PM", "Bid Kalyan Jodi", "0", "100", "Kalyan"},
    };

    /** Banks by the first four letters of their IFSC codes. */
    public static final Map<String, String> IFSC_BANKS = Map.of("SBIN", "State Bank of India", "HDFC", "HDFC Bank");

    /** Manual deposit ways (id, status, minimum, maximum): 1 Ppay, 2 Gpay, 3 Paytm, 4 UPI, 5 RpPay, 6 bank. */
    public static final String[][] MANUAL_WAYS = {{"1", "1", "300", "50000"}, {"2", "1", "300", "50000"},
            {"3", "1", "300", "50000"}, {"4", "1", "300", "50000"}, {"5", "1", "300", "50000"}, {"6", "1", "500", "20000"}};

    /** A user's game (casino) history: a won, a cancelled and an open game. */
    public static void games(History history, String userId) {
        String today = LocalDate.now() + " 11:30:00";
        history.addBid(userId, "casino", "Teen Patti", "Round 7", "-", "200", "Win", "380", today);
        history.addBid(userId, "casino", "Andar Bahar", "Round 3", "-", "60", "Cancel", "0", today);
        history.addBid(userId, "casino", "Roulette", "Round 9", "-", "40", "Pending", "0", today);
    }
}
