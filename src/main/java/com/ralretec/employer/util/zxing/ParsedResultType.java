/*
 * Int constants for the two scan result kinds, plus a source-retained annotation that limits
 * annotated ints to URI or TEXT.
 */
package com.ralretec.employer.util.zxing;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ParsedResultType {
    public static final int URI = 1;
    public static final int TEXT = 2;

    private int type;

    @Type
    public int getType() {
        return type;
    }

    @IntDef({URI, TEXT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
