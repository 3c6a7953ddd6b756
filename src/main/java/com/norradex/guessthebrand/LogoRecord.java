/*
 * Holds one logo row: id, level, letter count, up to 18 single-letter strings, two hints and an
 * answer URL. Each numbered setter fills one slot of the ch array, and getCh reads the slots back
 * 1-based; LogoActivity.answer uses it to rebuild the brand from letter 1 to getWordNum. Unset
 * fields keep Java defaults, so a record with no row behind it reads id 0 and null letters.
 */
package com.norradex.guessthebrand;

/**
 * One logo as getLoadedLogo reads it. A missing queue slot leaves id 0.
 */
public class LogoRecord
{
  private long      id;
  private long      level;
  private long      wordNum;
  /**
   * Slot n-1 holds letter n; the size 18 matches columns l_ch1 to l_ch18.
   */
  private String[]  ch = new String[18];
  private String    hint1;
  private String    hint2;
  private String    answerUrl;

  public long getId()
  {
    return id;
  }

  public void setId(long id)
  {
    this.id = id;
  }

  public long getLevel()
  {
    return level;
  }

  public void setLevel(long level)
  {
    this.level = level;
  }

  public long getWordNum()
  {
    return wordNum;
  }

  public void setWordNum(long wordNum)
  {
    this.wordNum = wordNum;
  }

  /**
   * Letter n of the brand's name, 1..18.
   */
  public String getCh(int n)
  {
    // n is 1-based: n = 1 reads ch[0], and any n outside 1 to 18 throws
    // ArrayIndexOutOfBoundsException.
    return ch[n - 1];
  }

  public void setCh1(String ch1)
  {
    ch[0] = ch1;
  }

  public void setCh2(String ch2)
  {
    ch[1] = ch2;
  }

  public void setCh3(String ch3)
  {
    ch[2] = ch3;
  }

  public void setCh4(String ch4)
  {
    ch[3] = ch4;
  }

  public void setCh5(String ch5)
  {
    ch[4] = ch5;
  }

  public void setCh6(String ch6)
  {
    ch[5] = ch6;
  }

  public void setCh7(String ch7)
  {
    ch[6] = ch7;
  }

  public void setCh8(String ch8)
  {
    ch[7] = ch8;
  }

  public void setCh9(String ch9)
  {
    ch[8] = ch9;
  }

  public void setCh10(String ch10)
  {
    ch[9] = ch10;
  }

  public void setCh11(String ch11)
  {
    ch[10] = ch11;
  }

  public void setCh12(String ch12)
  {
    ch[11] = ch12;
  }

  public void setCh13(String ch13)
  {
    ch[12] = ch13;
  }

  public void setCh14(String ch14)
  {
    ch[13] = ch14;
  }

  public void setCh15(String ch15)
  {
    ch[14] = ch15;
  }

  public void setCh16(String ch16)
  {
    ch[15] = ch16;
  }

  public void setCh17(String ch17)
  {
    ch[16] = ch17;
  }

  public void setCh18(String ch18)
  {
    ch[17] = ch18;
  }

  public String getHint1()
  {
    return hint1;
  }

  public void setHint1(String hint1)
  {
    this.hint1 = hint1;
  }

  public String getHint2()
  {
    return hint2;
  }

  public void setHint2(String hint2)
  {
    this.hint2 = hint2;
  }

  public void setAnswerUrl(String answerUrl)
  {
    this.answerUrl = answerUrl;
  }
}
