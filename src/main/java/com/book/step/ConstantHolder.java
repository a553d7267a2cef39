/*
 * Holds one shared boxed Integer constant, 94, for use elsewhere.
 */
package com.book.step;

public final class ConstantHolder
{
  public static final Integer CONSTANT_VALUE = 94;
}
