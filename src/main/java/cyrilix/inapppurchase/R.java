package cyrilix.inapppurchase;

public final class R {
  public static final class style {
  }
}
