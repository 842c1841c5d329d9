package cyrilix.inapppurchase;

public final class BuildConfig {
}
