/*
 * Drives the plugin end to end through Server: each test joins named players, feeds lines such as
 * "join Ivy", "Sue /setup" or "wait 6" to Server.run, then checks world, player and config state
 * and the text captured from System.out. Server.start runs once for the class after both plugin
 * files are deleted, so start-up writes them anew, and the test ordered first checks that result.
 * everyoneLeaves resets only who is online, BanAfterDeath and the captured text, so tests set any
 * other state they depend on themselves, as several do with startPoints and main.state.
 */
package de.Zenrevik;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import de.Zenrevik.Config.*;
import de.Zenrevik.Listeners.UpdateChecker;
import de.Zenrevik.Main.main;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.jupiter.api.*;

// The plugin, started once as the stand-in server starts it; each test brings its own players.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HungerGamesTest {
	/**
	 * Receives all System.out text once start redirects it; seen searches it, and everyoneLeaves
	 * empties it before each test.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Snapshot taken right after Server.start, so the first test can still inspect start-up
	 * messages after everyoneLeaves has cleared out.
	 */
	static String startOutput;

	@BeforeAll
	static void start() {
		// Removing both files makes start-up create them from defaults, which the first test reads
		// back.
		new File("plugins/NewHungerGames/Config.yml").delete();
		new File("plugins/NewHungerGames/32points.yml").delete();
		// Redirected before Server.start so start-up messages are captured as well.
		System.setOut(new PrintStream(out, true));
		Server.start();
		startOutput = out.toString();
	}

	/**
	 * Runs before every test: quits each online player, turns BanAfterDeath back on because some
	 * tests switch it off, and drops earlier output so seen matches only this test's text.
	 */
	@BeforeEach
	void everyoneLeaves() {
		for (Player p : Bukkit.getOnlinePlayers()) Server.quit(p);
		ConfigManager.cfg.set("BanAfterDeath", true);
		out.reset();
	}

	/**
	 * Returns null when the join is refused, as for the banned name in
	 * aFallWithBanAfterDeathBansAndKicks.
	 */
	static Player join(String name) {
		Server.run("join " + name);
		return Bukkit.getPlayer(name);
	}

	static void run(String... lines) {
		for (String line : lines) Server.run(line);
	}

	/**
	 * Looks only for a substring anywhere in the output, so separate seen calls do not check
	 * order; put lines into one string with their newlines, as setupShowsBothPages does, to pin
	 * their order.
	 */
	static void seen(String text) {
		assertTrue(out.toString().contains(text), "not shown: " + text);
	}

	/**
	 * Looked up by name on each call, so after /reset it returns the regenerated world rather than
	 * the old one.
	 */
	static World game() {
		return Bukkit.getWorld("Hungergames");
	}

	/**
	 * One list per point, such as [7.0, 65.0, -3.0, 0.0, 0.0, "Hungergames"] for a point set at 7
	 * 65 -3; null when none are stored, as after /reset.
	 */
	@SuppressWarnings("unchecked")
	static List<List<Object>> points() {
		return (List<List<Object>>) ConfigManager.getObj("startPoints");
	}

	/**
	 * Must run first: it reads startOutput and the freshly written config, and expects both worlds
	 * peaceful before startTakesPlayersToThePointsAndOpensTheRoundAtGo raises the game world to
	 * HARD.
	 */
	@Test
	@Order(1)
	void startWritesTheDefaultsAndMakesBothWorldsPeaceful() throws IOException {
		String config = new String(Files.readAllBytes(ConfigCreate.config.toPath()), "UTF-8");
		// Newlines on both sides match whole lines, so a key such as worldname or a longer value
		// cannot satisfy the check.
		assertTrue(config.contains("\nworld: world\n") && config.contains("\nDifficulty-Hard: false\n") && config.contains("\nmaxplayers: 31\n"), config);
		assertTrue(ConfigCreate.Tppoints.exists());
		// startOutput is needed here because everyoneLeaves has already cleared out before this
		// test runs.
		assertTrue(startOutput.contains("[Server] World has been Created") && !startOutput.contains("Error"), startOutput);
		assertEquals(Difficulty.PEACEFUL, game().getDifficulty());
		assertEquals(Difficulty.PEACEFUL, Bukkit.getWorld("world").getDifficulty());
	}

	@Test
	void setupShowsBothPages() {
		join("Sue");
		// /setup with no argument and with x both print the usage line, which is why it is
		// expected twice in a row after both pages.
		run("Sue /setup 1", "Sue /setup 2", "Sue /setup", "Sue /setup x");
		seen("[Sue] /setup <1|2>\n[Sue] /setup <1|2>\n");
		seen("[Sue] Setup (1/2)\n[Sue] -----");
		// The 31 matches the maxplayers default checked in the first test.
		seen("[Sue] (you can place place a maximum of 31)");
		seen("[Sue] Setup (2/2)\n[Sue] -----");
		seen("[Sue] /reset\n[Sue] (with this you can reset everything");
	}

	@Test
	void pointStoresAnOpsPlaceUpToMaxplayers() {
		// Cleared first because other tests leave points behind, and the cap check below counts
		// from zero.
		ConfigManager.setObj("startPoints", null);
		join("Alice");
		join("Bob");
		// Bob is not op, so only Alice's one point is stored.
		run("op Alice", "tp Alice 7 65 -3", "Alice /point", "Bob /point");
		assertEquals(Collections.singletonList(Arrays.asList(7.0, 65.0, -3.0, 0.0, 0.0, "Hungergames")), points());
		// The first entity found at x 7 is taken to be Alice's marker stand.
		ArmorStand stand = (ArmorStand) game().getEntities().stream().filter(e -> e.getLocation().getX() == 7).findFirst().get();
		assertEquals("StartPoint", stand.getCustomName());
		assertTrue(!stand.isVisible() && stand.isSmall() && !stand.hasGravity() && stand.hasMetadata("place"));
		// Thirty more calls bring the count to 31, the maxplayers value; duplicates are accepted,
		// since every point sits at 7 65 -3, and the 32nd call is refused.
		for (int i = 1; i < 31; i++) run("Alice /point");
		run("Alice /point");
		seen("[Alice] You can't place more points");
		assertEquals(31, points().size());
	}

	@Test
	void startTakesPlayersToThePointsAndOpensTheRoundAtGo() {
		ConfigManager.setObj("startPoints", null);
		main.state = 0;
		join("Abe").setGameMode(GameMode.CREATIVE);
		Player carl = join("Carl"), dana = join("Dana");
		join("Eli");
		// Carl is not op, so his /start leaves main.state at 0.
		run("Carl /start");
		assertEquals(0, main.state);
		// Dana stores points at x 20 and 30, then moves to 0 64 0, so finding her at x 30 later
		// shows she was taken to a point.
		run("op Dana", "tp Dana 20 64 20", "Dana /point", "tp Dana 30 64 30", "Dana /point", "tp Dana 0 64 0");
		// With Difficulty-Hard on and Difficulty-Normal off, the opened round is expected to be
		// HARD.
		ConfigManager.cfg.set("Difficulty-Normal", false);
		ConfigManager.cfg.set("Difficulty-Hard", true);
		run("Dana /start", "wait 6");
		assertEquals(20, carl.getLocation().getX());
		assertEquals(30, dana.getLocation().getX());
		run("wait 31");
		for (Player p : Arrays.asList(carl, dana)) {
			assertEquals(GameMode.SURVIVAL, p.getGameMode());
			assertFalse(p.isInvulnerable());
			assertTrue(p.getActivePotionEffects().isEmpty());
		}
		assertFalse(game().getEntities().stream().anyMatch(e -> e.hasMetadata("place")));
		assertEquals(Difficulty.HARD, game().getDifficulty());
		assertEquals(100, game().getWorldBorder().getSize());
		// WorldBorder.setSize with seconds prints this line and sets the size at once, which is
		// why getSize already reads 100.
		seen("[Hungergames] world border: 100.0 over 2700 seconds");
	}

	@Test
	void setaliveRevivesTheDeadWithAGreenListName() {
		Player eve = join("Eve"), gus = join("Gus"), hal = join("Hal");
		join("Fay");
		ConfigManager.cfg.set("BanAfterDeath", false);
		// With BanAfterDeath off Eve stays online after the damage, and her list name turns red
		// with §c.
		run("damage Eve 30 Fay");
		assertEquals("§cEve", eve.getPlayerListName());
		// Lowered health and food show that setalive restores both to 20.
		eve.setHealth(5);
		eve.setFoodLevel(3);
		run("setalive Eve");
		assertEquals(GameMode.SURVIVAL, eve.getGameMode());
		assertTrue(eve.getHealth() == 20 && eve.getFoodLevel() == 20);
		assertEquals("§aEve", eve.getPlayerListName());
		gus.setGameMode(GameMode.SPECTATOR);
		hal.setGameMode(GameMode.SPECTATOR);
		// Gus is op and revives himself when no name is given; Hal is not op, so neither form
		// revives him.
		run("op Gus", "Gus /setalive", "Hal /setalive", "Hal /setalive Hal");
		assertEquals(GameMode.SURVIVAL, gus.getGameMode());
		assertEquals(GameMode.SPECTATOR, hal.getGameMode());
	}

	@Test
	void joinGreetsWaitsAndAnnouncesGhosts() {
		Player ivy = join("Ivy");
		seen("[Server] Ivy Joined the New HungerGames");
		assertEquals(GameMode.ADVENTURE, ivy.getGameMode());
		assertSame(game(), ivy.getWorld());
		assertFalse(ivy.isInvulnerable());
		// Invulnerability appears only after the wait, not on joining.
		run("wait 11");
		assertTrue(ivy.isInvulnerable());
		seen("[Ivy] # Please wait the game starts");
		// A player who leaves as a spectator is announced as a ghost when rejoining, instead of
		// with the normal join line.
		ivy.setGameMode(GameMode.SPECTATOR);
		run("quit Ivy");
		seen("[Server] Ivy Left the New HungerGames");
		run("join Ivy");
		seen("[Server] Ghost Ivy joined the game");
	}

	@Test
	void aKillIsBroadcastAndTheVictimDropsEverything() {
		Player jo = join("Jo"), kim = join("Kim"), lee = join("Lee");
		jo.setGameMode(GameMode.SURVIVAL);
		lee.setGameMode(GameMode.SURVIVAL);
		run("give Kim BREAD", "damage Kim 25 Jo");
		assertEquals(20, kim.getHealth());
		assertEquals(GameMode.SPECTATOR, kim.getGameMode());
		seen("[Server] Kim was killed by Jo");
		seen("[Kim] title: Your Dead");
		seen("[Kim] kicked: You died");
		assertTrue(Bukkit.getBanList(BanList.Type.NAME).isBanned("Kim"));
		// Jo and Lee are the two left once Kim is out; the double space is part of the expected
		// message.
		seen("[Server] 2  players remaining");
		assertEquals(0, kim.getInventory().getContents().length);
		assertTrue(kim.getWorld().getEntities().stream().anyMatch(e -> e instanceof Item && ((Item) e).getItemStack().getType() == Material.BREAD));
	}

	@Test
	void aFallWithBanAfterDeathBansAndKicks() {
		Player max = join("Max");
		// A death with no killer, from FALL here and FIRE_TICK below, also ends in spectator mode.
		run("damage Max 25 FALL");
		assertEquals(GameMode.SPECTATOR, max.getGameMode());
		assertTrue(Bukkit.getBanList(BanList.Type.NAME).isBanned("Max"));
		seen("[Max] kicked: You died");
		// The ban set at death refuses the rejoin, so getPlayer finds no Max.
		run("join Max");
		assertNull(Bukkit.getPlayer("Max"));
		seen("[Max] refused: You are DEAD");
		Player nia = join("Nia");
		run("damage Nia 25 FIRE_TICK");
		assertEquals(GameMode.SPECTATOR, nia.getGameMode());
	}

	@Test
	void theLastSurvivorWinsWithFireworks() {
		Player ned = join("Ned"), oli = join("Oli");
		ned.setGameMode(GameMode.SURVIVAL);
		oli.setGameMode(GameMode.SURVIVAL);
		// Ned's health of 4 lets the later check show the winner is healed to 20.
		ned.setHealth(4);
		ConfigManager.cfg.set("BanAfterDeath", false);
		run("damage Oli 25 Ned", "wait 0.1");
		// One firework exists shortly after the kill and ten after two more, so they are spawned
		// one after another rather than all at once.
		assertEquals(1, ned.getWorld().getEntities().stream().filter(e -> e instanceof Firework).count());
		run("wait 2");
		seen("[Ned] title: Ned Won / The Game");
		seen("[Oli] title: Ned Won / The Game");
		assertTrue(ned.isInvulnerable() && ned.getHealth() == 20);
		int fireworks = 0;
		for (Entity e : ned.getWorld().getEntities()) {
			if (!(e instanceof Firework)) continue;
			fireworks++;
			assertEquals(ned.getLocation().getX(), e.getLocation().getX());
			assertEquals(Color.ORANGE, ((Firework) e).getFireworkMeta().getEffects().get(0).getColors().get(0));
		}
		assertEquals(10, fireworks);
	}

	@Test
	void chatPrefixesTheGameModeAndSilencesTheDead() {
		Player pam = join("Pam");
		// Join leaves Pam in adventure mode, which chats as Player; survival chats as Alive and
		// creative as Admin.
		run("Pam hi");
		pam.setGameMode(GameMode.SURVIVAL);
		run("Pam hi");
		pam.setGameMode(GameMode.CREATIVE);
		run("Pam hi");
		seen("[Server] <Player Pam> hi\n");
		seen("[Server] <Alive Pam> hi\n");
		seen("[Server] <Admin Pam> hi\n");
		pam.setGameMode(GameMode.SPECTATOR);
		// Cleared so the checks below see only the spectator's attempt.
		out.reset();
		run("Pam hi");
		seen("[Pam] You can't write a message because you are dead");
		// Any broadcast chat line would contain "> hi", so its absence shows nothing was sent.
		assertFalse(out.toString().contains("> hi"));
	}

	@Test
	void serverListShowsTheMotdAndFakeMaxOnlyWhenSet() {
		// The first ping runs with SetMOTD and SetFakeMaxPlayers unset and gives the default line
		// with 20; the second, with both on, gives the plugin's motd and 100.
		run("ping");
		ConfigManager.cfg.set("SetMOTD", true);
		ConfigManager.cfg.set("SetFakeMaxPlayers", true);
		run("ping");
		seen("[Server list] A Minecraft Server (max players: 20)");
		seen("[Server list] Play The UltimateHungerGames (max players: 100)");
	}

	@Test
	void setcenterMovesTheBorderAndSpawnForOpsOnly() {
		join("Quin");
		join("Ray");
		// Ray is not op, so his /setcenter at 5 64 5 changes nothing and the centre stays at
		// Quin's 100, 200.
		run("op Quin", "tp Quin 100 64 200", "Quin /setcenter", "tp Ray 5 64 5", "Ray /setcenter");
		assertEquals(100, game().getWorldBorder().getCenter().getX());
		assertEquals(200, game().getWorldBorder().getCenter().getZ());
		// 2500 is whatever bordermaxsize holds in the config, which setcenter_CMD applies as the
		// border size.
		assertEquals(2500, game().getWorldBorder().getSize());
		assertEquals(200, game().getSpawnLocation().getZ());
	}

	@Test
	void resetRegeneratesTheGameWorldWithoutPoints() throws IOException {
		Player sid = join("Sid"), tom = join("Tom");
		run("op Sid", "Sid /point");
		// Kept to show that /reset yields a new World object rather than emptying the old one.
		World old = game();
		run("Sid /reset");
		assertNotSame(old, game());
		assertTrue(game().getEntities().isEmpty());
		assertNull(ConfigManager.getObj("startPoints"));
		assertEquals("world", sid.getWorld().getName());
		assertEquals("world", tom.getWorld().getName());
		// A level.dat under world gives the second /reset a folder that it could delete.
		File level = new File("world/level.dat");
		level.getParentFile().mkdir();
		level.createNewFile();
		// worldname points at world, whose unload is expected to fail, so level.dat must survive
		// because Reset_CMD deletes only after a successful unload.
		ConfigManager.cfg.set("worldname", "world");
		run("Sid /reset");
		// Restored before any assertion, so a failing check cannot leave later tests without the
		// game world under worldname.
		ConfigManager.cfg.set("worldname", "Hungergames");
		seen("[Sid] The world world can't be unloaded");
		assertTrue(level.exists());
	}

	@Test
	void transferTakesAnOpToANamedWorld() {
		Player uma = join("Uma");
		// No argument prints the usage and an unknown name is refused, both leaving Uma in the
		// game world.
		run("op Uma", "Uma /transfer", "Uma /transfer nowhere");
		seen("[Uma] /transfer <worldname>");
		seen("[Uma] The world nowhere doesn't exist");
		assertSame(game(), uma.getWorld());
		run("Uma /transfer world");
		assertEquals("world", uma.getWorld().getName());
	}

	@Test
	void checkForUpdatesTellsWhetherSpigotHasANewerVersion() throws Exception {
		String[] version = { "2.0" };
		// Port 0 lets the system pick a free port, which is read back below to build the url.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Serves version[0] as the whole body; the one-element array lets the test change the
		// reply after the lambda has captured it.
		http.createContext("/", x -> {
			x.sendResponseHeaders(200, version[0].length());
			x.getResponseBody().write(version[0].getBytes());
			x.close();
		});
		http.start();
		// Redirects UpdateChecker to this local server.
		UpdateChecker.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/?resource=";
		// Log records may come from another thread, hence a blocking queue and polls that wait up
		// to 5 seconds.
		BlockingQueue<String> logged = new LinkedBlockingQueue<>();
		main plugin = (main) main.pl;
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord r) { logged.add(r.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		plugin.checkForUpdates();
		assertEquals("There is a new update available.", logged.poll(5, TimeUnit.SECONDS));
		assertEquals("", logged.poll(5, TimeUnit.SECONDS));
		// A reply of 2.0 counts as newer than the plugin's own version and 1.0 as not newer.
		version[0] = "1.0";
		plugin.checkForUpdates();
		assertEquals("There is not a new update available.", logged.poll(5, TimeUnit.SECONDS));
		// Stopping the server makes the next request fail.
		http.stop(0);
		plugin.checkForUpdates();
		assertTrue(logged.poll(5, TimeUnit.SECONDS).startsWith("Cannot look for updates"));
	}
}
