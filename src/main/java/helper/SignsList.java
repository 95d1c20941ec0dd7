/*
 * An ordered list of database rows; each Sign holds a question, three option texts and the number
 * of the correct option, and tip rows use only the question text.
 */
package helper;

import java.util.ArrayList;

/** Rows of the database, in order: quiz questions with their options, or daily tips. */
public class SignsList extends ArrayList<SignsList.Sign> {

    /**
     * All fields are final and set once in the constructor, so a Sign never changes after it is
     * read.
     */
    public static class Sign {
        private final String question, option1, option2, option3;
        private final int answer;

        /**
         * The fields are taken as read, in the column order of the query, with no checks; null
         * texts come through unchanged.
         */
        public Sign(String question, String option1, String option2, String option3, int answer) {
            this.question = question;
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            this.answer = answer;
        }

        public String getQuestion() {
            return question;
        }

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getOption3() {
            return option3;
        }

        /** The number, 1 to 3, of the correct option. */
        public int getAnswer() {
            return answer;
        }
    }
}
