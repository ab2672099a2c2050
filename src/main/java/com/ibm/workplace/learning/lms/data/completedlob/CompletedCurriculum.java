/*
 * A completed curriculum, holding only the common completed-object fields.
 */
package com.ibm.workplace.learning.lms.data.completedlob;

public class CompletedCurriculum extends CompletedLearningObject {
}
