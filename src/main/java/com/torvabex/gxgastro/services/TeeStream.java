/*
 * A PrintStream that copies every written chunk to the stream it wraps and also to a second
 * PrintStream or to a writer opened by FunctionsGastro.getWriter from a string argument; flush
 * flushes all of them.
 */
package com.torvabex.gxgastro.services;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PrintStream;

public class TeeStream extends PrintStream
{
  public FunctionsGastro fg = new FunctionsGastro();
  BufferedWriter bw = null;

  PrintStream out;

  public TeeStream(PrintStream out1, PrintStream out2)
  {
    super(out1);
    out = out2;
  }

  public TeeStream(PrintStream out1, String out2)
  {
    super(out1);
    System.out.println("Constructor of out is started ....");
    bw = fg.getWriter(out2);

  }

  public void write(byte[] buf, int off, int len)
  {
    try
    {
      super.write(buf, off, len);
      if (out != null)
      {
        out.write(buf, off, len);
      }
      if (bw != null)
      {
        // Bytes become text through the platform default charset; the writer is flushed after
        // every chunk, and errors are only printed.
        bw.write(new String(buf, off, len));
        bw.flush();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void flush()
  {
    super.flush();
    if (out != null)
    {
      out.flush();
    }
    if (bw != null)
    {
      try {
        bw.flush();

      }
      catch (IOException ex)
      {
        ex.printStackTrace();
      }
    }
  }
}
