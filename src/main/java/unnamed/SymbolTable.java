/*
 * Caches interned strings in a fixed array of buckets, one entry each. The bucket is chosen by
 * masking a caller-supplied hash with symbolCount - 1, so with 512 buckets the mask is 511. The
 * first string stored in a bucket stays there. A different string that lands in the same bucket is
 * returned as a fresh copy that is neither cached nor interned.
 */
package unnamed;

public class  SymbolTable
{
    private final int mask;

    private final Bucket buckets[];

    public SymbolTable(int symbolCount)
    {
        this.mask = symbolCount - 1;
        this.buckets = new Bucket[symbolCount];
        // The seed hashes equal hash() of the strings. For $ref: 36·31³ + 114·31² + 101·31 + 102 =
        // 1185263.
        addSymbol("$ref", 0, 4, 1185263 );
        addSymbol("@type", 0, 5, 62680954 );
    }

    public static int hash(char[] buffer, final int off, final int len)
    {
        int hash = 0;
        for( int i = 0; i < len; i++ )
        {
            // Same polynomial as String.hashCode, applied over a slice of the buffer; overflow
            // wraps around.
            hash = 31 * hash + buffer[off + i];
        }
        return hash;
    }

    private static String subString(String str, final int off, final int len) {
        char[] chars = new char[len];
        str.getChars(off, off + len, chars, 0);
        return new String(chars);
    }

    public String addSymbol(char[] buffer, int off, int len, final int hash) {
        int bucket = this.mask & hash;
        Bucket entry = buckets[bucket];
        if (entry != null) {
            // A hit needs an equal hash, an equal length and every char matching. Anything less
            // returns a new String and leaves the bucket untouched.
            boolean matchedHash = hash == entry.hash && len == entry.chars.length;
            if (matchedHash) {
                for (int j = 0; j < len; ++j) {
                    if (buffer[off + j] != entry.chars[j]) {
                        matchedHash = false;
                        break;
                    }
                }
            }
            return matchedHash ? entry.symbol : new String(buffer, off, len);
        }

        // Only a bucket's first occupant is interned and stored.
        String symbol = new String(buffer, off, len).intern();
        entry = new Bucket(symbol, hash);
        buckets[bucket] = entry;
        return symbol;
    }

    public String addSymbol(String symbol, int off, int len, final int hash)
    {
        int bucket = this.mask & hash;
        Bucket entry = buckets[bucket];

        if (entry != null) {
            boolean matchedHash = hash == entry.hash && len == entry.chars.length;
            String str = matchedHash && symbol.regionMatches(off, entry.symbol, 0, len)
                    ? entry.symbol
                    : subString(symbol, off, len);
            return str;
        }

        // Copies the slice only when len differs from the whole string's length; otherwise the
        // string itself is interned.
        if (len != symbol.length()) {
            symbol = subString(symbol, off, len);
        }
        symbol = symbol.intern();
        buckets[bucket] = new Bucket(symbol, hash);
        return symbol;
    }

    static class Bucket
    {
        final String symbol;

        /**
         * Char copy of symbol, used for the length check and the comparison loop in addSymbol.
         */
        final char[] chars;
        final int hash;

        Bucket(String symbol, int hash) {
            this.symbol = symbol;
            this.chars = symbol.toCharArray();
            this.hash = hash;
        }
    }
}
