/*
 * Exercises Start.main end to end: writes two link-check CSVs into a fixed directory, runs main
 * without arguments, then checks links_report.csv.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class StartTest {

	private static final File DIR = new File("/Users/example/galen");
	private static final File REPORT = new File(DIR, "links_report.csv");
	private static final String HEADER = "status,url,type,link text,appears on";

	/**
	 * Creates the directory if needed; Files.write replaces any earlier file of that name.
	 */
	private static void write(String name, String... lines) throws IOException {
		DIR.mkdirs();
		Files.write(new File(DIR, name).toPath(), Arrays.asList(lines));
	}

	@Test
	public void reportsEachLinkThatWas200AndChanged() throws IOException {
		// Rows 1, 2, 4 and 5 are 200 here; row 3 is 301, so it is not expected in the report.
		write("file1.csv", HEADER,
				"200 no error,http://a.com/1,x,One,http://p.com/",
				"200 no error,http://a.com/2,x,Two,http://p.com/",
				"301 moved,http://a.com/3,x,Three,http://p.com/",
				"200 no error,http://a.com/4,x,Four,http://p.com/",
				"200 no error,http://a.com/5,x,Five,http://p.com/",
				"200 no error,http://a.com/6,x,Six,", "");
		// Row 4 differs only in case and is not expected; row 5 appears twice and only the first,
		// 403, is expected.
		write("file2.csv", HEADER,
				"404 not found,http://a.com/1,x,One,http://p.com/",
				"500 server error,http://a.com/2,x,TWO,http://p.com/",
				"404 not found,http://a.com/3,x,Three,http://p.com/",
				"200 NO ERROR,HTTP://A.COM/4,x,FOUR,http://p.com/",
				"403 forbidden,http://a.com/5,x,Five,http://p.com/",
				"410 gone,http://a.com/5,x,Five,http://p.com/",
				"404 not found,http://a.com/6,x,Six,");
		// The expected output lacks this line, so the report must be overwritten rather than
		// appended to.
		write("links_report.csv", "stale line");

		Start.main(new String[0]);

		// No header row, the type column is dropped, and status and link text come from file2.
		assertEquals(Arrays.asList(
				"404 not found,http://a.com/1,One,http://p.com/",
				"500 server error,http://a.com/2,TWO,http://p.com/",
				"403 forbidden,http://a.com/5,Five,http://p.com/",
				"404 not found,http://a.com/6,Six,"),
				Files.readAllLines(REPORT.toPath()));
	}

	@Test
	public void missingSecondFileLeavesNoReport() throws IOException {
		write("file1.csv", HEADER,
				"200 no error,http://a.com/1,x,One,http://p.com/");
		// Ensures file2 is absent even if the first test created it.
		new File(DIR, "file2.csv").delete();
		write("links_report.csv", "stale line");

		Start.main(new String[0]);

		assertFalse(REPORT.exists());
	}
}
