/*
 * Plain holder for one lg_profile row: id, name, province code and max score. LogoActivity raises
 * max by 100 for each right answer and sends all four fields to the score server.
 */
package com.norradex.guessthebrand;

/**
 * The player's profile as getProfile reads it.
 */
public class ProfileRecord
{
  private String  id;
  private String  name;
  private long    province;
  private long    max;

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public long getProvince()
  {
    return province;
  }

  public void setProvince(long province)
  {
    this.province = province;
  }

  public long getMax()
  {
    return max;
  }

  public void setMax(long max)
  {
    this.max = max;
  }
}
