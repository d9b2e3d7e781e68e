/*
 * Wraps one immutable key string so that it can be published in, and found through, a lookup.
 */
package org.valnefen.chordcharteditor;

/**
 * Holds the transpose key value.
 */
public class TransposeKey
{
    private final String key;

    public TransposeKey(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return this.key;
    }
}
