/** Stand-in for Glide's request priority. */
package com.bumptech.glide;

public enum j_2 {
    NORMAL
}
