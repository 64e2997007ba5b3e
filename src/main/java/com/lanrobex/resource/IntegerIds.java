/*
 * Int id constants, each a compile-time literal inlined into its callers, so a renumbering here
 * needs those callers rebuilt; no two names share a value.
 */
package com.lanrobex.resource;

/**
 * Nine contiguous values, 2131296256 to 2131296264, all with upper 16 bits 0x7F09.
 */
public final class IntegerIds {
	public static final int thumbIndex=2131296256;
	public static final int red=2131296257;
	public static final int yellow=2131296258;
	public static final int blue=2131296259;
	public static final int dialog_loadppt=2131296260;
	public static final int result_fail=2131296261;
	public static final int result_success=2131296262;
	public static final int result_progress=2131296263;
	public static final int result_start=2131296264;
}
