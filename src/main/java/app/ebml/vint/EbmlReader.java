/*
 * Holds the working state of an EBML reader: a queue of pending elements, each an ID with a size,
 * an eight-byte scratch buffer, a varint reader, a parser reference and position counters.
 */
package app.ebml.vint;

import java.util.ArrayDeque;

@Deprecated
public final class EbmlReader implements EbmlListener {
  public static final class Element {
    public final int id;
    public final long size;

    public Element(int id, long size) {
      this.id = id;
      this.size = size;
    }
  }

  public final byte[] scratch = new byte[8];
  public final ArrayDeque<Element> pendingElements = new ArrayDeque<>();
  public final VarintReader vintReader = new VarintReader();

  public EbmlParser parser;
  public long position;
  public int sizeBytes;
  public int bytesRead;
}
