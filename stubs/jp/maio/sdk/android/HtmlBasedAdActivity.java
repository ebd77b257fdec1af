// Stand-in for the maio ad SDK: only what the bridge uses; it shows no ads.
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {
}
