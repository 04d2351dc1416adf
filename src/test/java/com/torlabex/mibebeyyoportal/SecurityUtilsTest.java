package com.torlabex.mibebeyyoportal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityUtilsTest {

	@Test
	public void tokenIsMd5OfAllUtf8Bytes() {
		assertEquals("14d86f642e24936b09af64024e162dee", SecurityUtils.generateToken("mibebeyyoportal", "login"));
		assertEquals("2105c856fe4124b8c2e74258326d877d", SecurityUtils.generateToken("mibebeyyoportal", "se\u00f1al"));
	}
}
