// Stand-in for xUtils 2's database exception (com.lidroid.xutils.exception.DbException).
// Not the library: a plain checked exception thrown by the DbUtils replacement.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    private static final long serialVersionUID = 1L;

    public DbException(Throwable cause) {
        super(cause);
    }
}
