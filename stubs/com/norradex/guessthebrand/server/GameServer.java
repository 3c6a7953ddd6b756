// Stand-in for the game's server, which is not rebuilt: the JDK's HTTP server on this machine,
// serving under /guessthebrand/ as GameServerApi's address does. It keeps in memory each
// player's best score of the day and answers the newest version code it was started with.
// Start it with: java stubs/com/norradex/guessthebrand/server/GameServer.java [port] [version]
package com.norradex.guessthebrand.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer
{
  private final HttpServer             server;
  private final Map<String, String[]>  best = new HashMap<String, String[]>(); // player id: name, province, score
  private LocalDate                    day = LocalDate.now();

  public GameServer(int port, final int version) throws IOException
  {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/guessthebrand/score", this::score);
    server.createContext("/guessthebrand/version", exchange -> answer(exchange, 200, "" + version));
    server.start();
  }

  public int getPort()
  {
    return server.getAddress().getPort();
  }

  public void stop()
  {
    server.stop(0);
  }

  private synchronized void score(HttpExchange exchange) throws IOException
  {
    if (!LocalDate.now().equals(day))
    {
      best.clear();
      day = LocalDate.now();
    }
    if ("POST".equals(exchange.getRequestMethod()))
    {
      Map<String, String> form = new HashMap<String, String>();
      for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
      {
        String[] keyValue = pair.split("=", 2);
        if (keyValue.length == 2) form.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
      }
      try
      {
        int       score = Integer.parseInt(form.get("score"));
        String[]  old = best.get(form.get("id"));
        if (old == null || Integer.parseInt(old[2]) < score)
        {
          best.put(form.get("id"), new String[] {form.get("name"), "" + Integer.parseInt(form.get("province")), "" + score});
        }
        answer(exchange, 200, "{}");
      }
      catch (NumberFormatException e)
      {
        answer(exchange, 400, "{}");
      }
      return;
    }
    List<String[]> scores = new ArrayList<String[]>(best.values());
    scores.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
    StringBuilder json = new StringBuilder("[");
    for (String[] row : scores)
    {
      if (json.length() > 1) json.append(',');
      json.append("{\"name\":\"").append(row[0].replace("\\", "\\\\").replace("\"", "\\\""))
          .append("\",\"province\":").append(row[1]).append(",\"score\":").append(row[2]).append('}');
    }
    answer(exchange, 200, json.append(']').toString());
  }

  private static void answer(HttpExchange exchange, int status, String body) throws IOException
  {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody())
    {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException
  {
    GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 1);
    System.out.println("Game server stand-in on http://localhost:" + server.getPort() + "/guessthebrand/");
  }
}
