package com.pelnomex.tcc.online.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilTest {

	@Test
	public void passwordHashIsZeroPaddedLowercaseHex() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
		// MD5("jk8ssl") starts with a zero digit, which toString(16) drops
		assertEquals("0000000018e6137ac2caab16074784a6", Md5Util.md5("jk8ssl"));
	}
}
