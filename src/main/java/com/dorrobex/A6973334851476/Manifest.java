/*
 * Holds permission names as string constants so other code can refer to each one without retyping
 * the full literal.
 */
package com.dorrobex.A6973334851476;

public final class Manifest {
    /**
     * Every field here is a static final String set from a literal, so each one is a compile-time
     * constant that is inlined where it is used.
     */
    public static final class permission {
        public static final String PROCESS_PUSH_MSG = "com.dorrobex.A6973334851476.permission.PROCESS_PUSH_MSG";
        /**
         * Unlike the other entries, this name sits under the android prefix rather than this
         * package's own prefix.
         */
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
        public static final String MIPUSH_RECEIVE = "com.dorrobex.A6973334851476.permission.MIPUSH_RECEIVE";
        public static final String JPUSH_MESSAGE = "com.dorrobex.A6973334851476.permission.JPUSH_MESSAGE";
        public static final String PUSH_WRITE_PROVIDER = "com.dorrobex.A6973334851476.permission.PUSH_WRITE_PROVIDER";
        public static final String PUSH_PROVIDER = "com.dorrobex.A6973334851476.permission.PUSH_PROVIDER";
        public static final String C2D_MESSAGE = "com.dorrobex.A6973334851476.permission.C2D_MESSAGE";
    }
}
