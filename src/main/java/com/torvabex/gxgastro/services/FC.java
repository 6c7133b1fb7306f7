/*
 * Adds nothing to FunctionsGastro; it exposes the same helpers under a shorter name.
 */
package com.torvabex.gxgastro.services;

public class FC extends FunctionsGastro{
	
}
