/*
 * Keeps a card host's shared BackgroundState in step with its radius, its compat-padding flag and
 * its a() value, then gives the host's b method four integers, all zero unless compat padding is
 * on.
 */
package card.background;

import androidx.cardview.widget.CardView;

public class CardViewBackground implements CardBackgroundImpl {
    /**
     * Casts host to CardView.a and reads its a field, so a host of any other type throws
     * ClassCastException.
     */
    public final BackgroundState getBackgroundState(CardHost host) {
        return (BackgroundState) ((CardView.a) host).a;
    }

    public void setRadius(CardHost host, float radius) {
        BackgroundState backgroundState = getBackgroundState(host);
        CardView.a delegate = (CardView.a) host;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean cornerOverlap = delegate.a();
        // Bounds are recomputed and a redraw requested only when one of the three values changed,
        // so a repeat call with the same values skips both.
        if (!(radius == backgroundState.radius && backgroundState.useCompatPadding == useCompatPadding && backgroundState.cornerOverlap == cornerOverlap)) {
            backgroundState.radius = radius;
            backgroundState.useCompatPadding = useCompatPadding;
            backgroundState.cornerOverlap = cornerOverlap;
            backgroundState.updateBounds(null);
            backgroundState.invalidateSelf();
        }
        // Without compat padding no shadow padding is applied.
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.b(0, 0, 0, 0);
            return;
        }
        float currentRadius = getBackgroundState(host).radius;
        float shadowSize = getBackgroundState(host).shadowSize;
        // Math.ceil rounds up, so a computed 4.2 becomes 5; the horizontal value goes to both
        // sides and the vertical one to top and bottom.
        int horizontal = (int) Math.ceil(ClientConfig.horizontalPadding(currentRadius, shadowSize, delegate.a()));
        int vertical = (int) Math.ceil(ClientConfig.verticalPadding(currentRadius, shadowSize, delegate.a()));
        delegate.b(horizontal, vertical, horizontal, vertical);
    }
}
