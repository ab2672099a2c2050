/*
 * Runs the completed-learning service from a tab-separated file and prints what it returns. Lines
 * tagged enrollment, reviewable or cancelled fill three in-memory modules, and lines with any
 * other tag are skipped. The modules are then registered, the second argument becomes the calling
 * user, and the service is queried for the organization in the third argument. Each returned bean
 * is printed as its class name followed by its property values.
 */
import com.ibm.wkplc.learning.lms.service.pojo.BaseServiceImpl;
import com.ibm.wkplc.learning.lms.service.pojo.CompletedLobsServiceImpl;
import com.ibm.workplace.elearn.module.CatalogEntryBehaviorModule;
import com.ibm.workplace.elearn.module.EnrollmentModule;
import com.ibm.workplace.elearn.module.OfferingsModule;
import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.learning.lms.data.completedlob.CompletedLearningCatalogCollection;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Does the hosting server's part: java CompletedLobsExample FILE USER ORG
 */
public class CompletedLobsExample {

	public static void main(String[] args) throws Exception {
		EnrollmentModule enrollmentModule = new EnrollmentModule();
		OfferingsModule offeringsModule = new OfferingsModule();
		CatalogEntryBehaviorModule catalogEntryBehaviorModule = new CatalogEntryBehaviorModule();
		for (String line : Files.readAllLines(Paths.get(args[0]))) {
			// Limit -1 keeps trailing empty fields, so a row keeps its full column count.
			String[] fields = line.split("\t", -1);
			if (fields[0].equals("enrollment")) {
				// Fields 1 to 3 are user, organization and lob type, and the rest become row
				// columns from 0. For example, enrollment, alice, org1, 1, E1, Java gives column 0
				// = E1 and column 1 = Java.
				enrollmentModule.addCompletedEnrollment(new User(fields[1]), fields[2], Integer.parseInt(fields[3]),
						Arrays.copyOfRange(fields, 4, fields.length));
			} else if (fields[0].equals("reviewable")) {
				catalogEntryBehaviorModule.makeCourseReviewable(fields[1]);
			} else if (fields[0].equals("cancelled")) {
				offeringsModule.cancelOffering(fields[1]);
			}
		}
		// locateService throws for any name that is not registered, and the calling user is stored
		// per thread. Both are therefore set here, on the same thread that then calls the service.
		BaseServiceImpl.registerService(EnrollmentModule.class.getName(), enrollmentModule);
		BaseServiceImpl.registerService(OfferingsModule.class.getName(), offeringsModule);
		BaseServiceImpl.registerService(CatalogEntryBehaviorModule.SERVICE_NAME, catalogEntryBehaviorModule);
		BaseServiceImpl.setCallingUser(new User(args[1]));

		CompletedLearningCatalogCollection collection = new CompletedLobsServiceImpl().getCompletedLearningObects(args[2]);
		print(collection.getCompletedCourses());
		print(collection.getCompletedCertificates());
		print(collection.getCompletedCurriculums());
	}

	private static void print(Object[] items) throws Exception {
		for (Object item : items) {
			StringBuilder line = new StringBuilder(item.getClass().getSimpleName());
			// Stopping the introspection at Object leaves out getClass.
			for (PropertyDescriptor property : Introspector.getBeanInfo(item.getClass(), Object.class).getPropertyDescriptors()) {
				line.append(' ').append(property.getName()).append('=').append(property.getReadMethod().invoke(item));
			}
			System.out.println(line);
		}
	}
}
