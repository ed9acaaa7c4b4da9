/*
 * A transformation that leaves every resource as it is at any requested size and feeds no bytes
 * into the digest; the single INSTANCE can be shared.
 */
package app.image.decode;

import g3.m_2;

import i3.x_2;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements m_2<T> {

  public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

  // Returns the resource unchanged.
  @Override
  public final x_2 a(com.bumptech.glide.g_2 context, x_2 resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public final void b(MessageDigest messageDigest) {
    // Do nothing.
  }
}
