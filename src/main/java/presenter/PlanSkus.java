package presenter;

/**
 * Subscription product ids of the three plans, plus the yearly product sold while the discount
 * runs.
 */
public final class PlanSkus {
    public static final String MONTHLY = "premium_monthly";
    public static final String SIX_MONTHS = "premium_six_months";
    public static final String YEARLY = "premium_yearly";
    public static final String YEARLY_DISCOUNTED = "premium_yearly_discounted";

    private PlanSkus() {
    }
}
