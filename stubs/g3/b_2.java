/** Stand-in for Glide's decode format. */
package g3;

public enum b_2 {
    PREFER_ARGB_8888
}
