/*
 * Reads a 9x9 grid of integers from the CSV file named by the first argument and prints 0 if no
 * row, column or 3x3 box repeats a value, otherwise 1. main fills the grid row by row and prints 1
 * on any read or parse failure; it then hands the grid to validateSudoku, which tracks the values
 * seen in each row, column and box.
 */
package validator;

import com.opencsv.CSVReader;

import java.io.FileReader;
import java.io.IOException;

public class SudokuChecker {


    public static void main(String[] args) {
        int sudokuSolution[][] = new int[9][9];
        String[] record = null;
        CSVReader csvReader = null;
        FileReader filereader = null;
        try {
            // A missing argument or unreadable file throws here, and the catch below prints 1.
            filereader = new FileReader(args[0]);
            csvReader = new CSVReader(filereader);
            int i = 0, j = 0;
            while ((record = csvReader.readNext()) != null) {
                j = 0;
                for (String str : record) {
                    sudokuSolution[i][j] = Integer.parseInt(str);
                    j++;
                }
                // A row with more than nine values already fails at the assignment above with an
                // index error; this line catches short rows.
                if (j != 9) throw new IllegalArgumentException("Row " + i + " has " + j + " values");
                i++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println(1);
            return;
        } finally {
            try {
                if (csvReader != null) csvReader.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        System.out.println(validateSudoku(sudokuSolution));
    }

    static int validateSudoku(int[][] sudokuList) {
        // Seen values are stored as concatenated strings; rowval is reset for each row, while
        // colval and grpVal carry over across rows, one entry per column and per box.
        String rowval = "", colval[] = new String[9], grpVal[] = new String[9];
        // Once set to 1, retVal stays 1, and the scan goes on so that every repeat is printed.
        int retVal = 0;
        for (int row = 0; row < 9; row++) {
            rowval = "";
            for (int col = 0; col < 9; col++) {
                int currval = sudokuList[row][col];
                if (rowval.contains("" + currval)) {
                    System.out.println("Duplicate row data : value " + currval + ", cell: [" + row + "][" + col + "]");
                    retVal = 1;
                } else {
                    rowval += "" + currval;
                }

                if (null != colval[col] && colval[col].contains("" + currval)) {
                    System.out.println("Duplicate column data : value " + currval + ", cell: [" + row + "][" + col + "]");
                    retVal = 1;
                } else {
                    colval[col] += "" + currval;
                }

                // index of the 3x3 box, numbered row by row
                int grpIndex = 3*(row/3) + col/3;
                // For example, cell [4][7] gives 3*1 + 7/3 = 5, which is the middle-right box.
                if (null != grpVal[grpIndex] && grpVal[grpIndex].contains("" + currval)) {
                    System.out.println("Duplicate group in 3*3 data : value " + currval + ", cell: [" + row + "][" + col + "]");
                    retVal = 1;

                } else
                    grpVal[grpIndex] += "" + currval;

            }
        }
        return retVal;
    }

}
