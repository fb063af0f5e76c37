/*
 * Fixed list of seven PNG asset file names. It is filled in an instance initializer of an
 * ArrayList subclass and shared through one static instance.
 */
package branotia;

import java.util.ArrayList;

public final class ImageNames {

  public static class ImageNameList extends ArrayList<String> {
    {
      add("mk_lock.png");
      add("mk_wrong.png");
      add("mk_ic_fingerprint_error.png");
      add("mk_ic_fingerprint_success.png");
      add("mk_check.png");
      add("mk_img_fingerprint.png");
      add("mk_poweredbyminkasu_short.png");
    }
  }

  public static final ImageNameList IMAGE_NAMES = new ImageNameList();
}
