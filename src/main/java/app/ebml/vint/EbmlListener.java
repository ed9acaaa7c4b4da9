package app.ebml.vint;

/** Receives the elements that an EBML reader finds. */
public interface EbmlListener {
}
