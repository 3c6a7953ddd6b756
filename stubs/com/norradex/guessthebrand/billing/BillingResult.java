// Part of the stand-in for Google Play's in-app billing, which is not rebuilt.
package com.norradex.guessthebrand.billing;

public class BillingResult
{
  private final boolean  success;
  private final String   message;

  BillingResult(boolean success, String message)
  {
    this.success = success;
    this.message = message;
  }

  public boolean isFailure()
  {
    return !success;
  }

  public String getMessage()
  {
    return message;
  }
}
