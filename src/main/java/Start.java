/*
 * Compares two CSV exports of link checks and appends a report row for each link whose
 * first-export status contains "200" but whose status differs in the second export. main clears
 * the report, loads both files through readCsvToList, then hands each qualifying link to
 * checkStatus, which writes through writeResultToFile. Links match on URL, page and link text,
 * ignoring case.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Start {

	public static void main(String[] args) {

		ArrayList<UrlInfo> listOfLinks1 = new ArrayList<UrlInfo>();
		ArrayList<UrlInfo> listOfLinks2 = new ArrayList<UrlInfo>();

		File f = new File(
				"/Users/example/galen/links_report.csv");
		if (f.exists()) {
			// The report is later opened in append mode, so rows from an earlier run would
			// otherwise remain.
			f.delete();
		}

		String csvFile = "/Users/example/galen/file1.csv";
		readCsvToList(csvFile, listOfLinks1);

		csvFile = "/Users/example/galen/file2.csv";
		readCsvToList(csvFile, listOfLinks2);

		for (UrlInfo linkInformationFromFile1 : listOfLinks1) {

			// contains rather than equals, so a status such as "200 OK" also qualifies.
			if (linkInformationFromFile1.status.contains("200")) {
				checkStatus(linkInformationFromFile1, listOfLinks2);
			}

		}

	}

	private static void checkStatus(UrlInfo ui, ArrayList<UrlInfo> listOfLinks2) {
		// check if status have changed for a link; only the first change is reported
		for (UrlInfo linkInformationFromFile2 : listOfLinks2) {

			if (linkInformationFromFile2.equals(ui)) {
				if (!linkInformationFromFile2.status
						.equalsIgnoreCase(ui.status)) {
					// URL status have changed, create REPORT
					writeResultToFile(linkInformationFromFile2);
					return;
				}
			}
		}

	}

	private static void writeResultToFile(UrlInfo ui) {
		File toFile = new File(
				"/Users/example/galen/links_report.csv");

		try {
			// Passing true opens the file for appending, so each changed link adds one line in
			// toString's order.
			FileWriter fw = new FileWriter(toFile, true);
			fw.write(ui.toString() + "\n");
			fw.close();
			System.out.println("Found broken URL: " + ui.toString());

		} catch (IOException ioe) {
			System.out.println("URL NOT imported! " + ioe.getMessage());
		}
	}

	protected static void readCsvToList(String csvFile,
			ArrayList<UrlInfo> links) {

		BufferedReader br = null;
		String line = "";
		String cvsSplitBy = ",";

		try {

			br = new BufferedReader(new FileReader(csvFile));
			line = br.readLine();// skip header

			while ((line = br.readLine()) != null) {

				// use comma as separator
				String[] tmp = line.split(cvsSplitBy, -1);
				// Limit -1 keeps trailing empty fields, so "404,u,x,t," still yields five fields
				// with an empty page; shorter rows are dropped.
				if (tmp.length < 5) {
					continue;
				}

				// Columns map as status, URL, link text, page; the third column (index 2) is never
				// read.
				UrlInfo ui = new UrlInfo(tmp[0], tmp[1], tmp[3], tmp[4]);
				links.add(ui);

			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

	}

}
