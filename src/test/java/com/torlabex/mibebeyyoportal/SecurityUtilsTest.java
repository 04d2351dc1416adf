/*
 * Pins generateToken output for two inputs, one all ASCII and one with a non-ASCII character, each
 * expected as 32 lowercase hex digits.
 */
package com.torlabex.mibebeyyoportal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityUtilsTest {

	@Test
	public void tokenIsZeroPaddedMd5OfAllUtf8Bytes() {
		assertEquals("0989bae3247793fed35aac34ca581b82", SecurityUtils.generateToken("mibebeyyoportal", "home"));
		assertEquals("2105c856fe4124b8c2e74258326d877d", SecurityUtils.generateToken("mibebeyyoportal", "se\u00f1al"));
	}
}
