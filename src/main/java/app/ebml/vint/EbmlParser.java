package app.ebml.vint;

/** Parses EBML elements for a reader. */
public interface EbmlParser {
}
