/*
 * Reports whether a string contains any registered environment marker such as "-pre" or "-qa"
 * anywhere in it, not only at its end.
 */
package app.net.monitor;

import java.util.HashSet;

public class EnvSuffixMatcher {
  public static HashSet<String> envSuffixes = new HashSet<>();
  static {
    envSuffixes.add("-pre");
    envSuffixes.add("-qa");
  }

  public static boolean matchesEnvSuffix(String target) {
    for (String suffix : envSuffixes) {
      if (target.contains(suffix)) {
        return true;
      }
    }
    return false;
  }
}
