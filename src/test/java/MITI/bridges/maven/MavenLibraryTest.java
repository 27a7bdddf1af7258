/*
 * Checks that the library resolves artifacts from the same local Maven repository that supplied
 * JUnit to this test run. It finds that repository, points maven.repo.local at it and captures
 * INFO logging. It then asks for one real artifact and one that cannot exist, first with
 * dependencies and then without. The finally block restores the logger and the previous property,
 * so later tests see the original setup.
 */
package MITI.bridges.maven;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.mimb.MIRSetup;
import MITI.util.log.MIRLogger;

class MavenLibraryTest
{
	@Test
	void resolvesFromTheLocalRepositoryWithDependenciesAndLeavesOutAMissingJar(@TempDir Path home) throws Exception
	{
		// The local repository that served this test's own JUnit jars.
		File repository = new File(Test.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// Climbs from the jar's folder to the repository root, which is the first ancestor holding
		// the version folder of junit-jupiter-api.
		while (!new File(repository, "org/junit/jupiter/junit-jupiter-api/5.14.2").isDirectory())
			repository = repository.getParentFile();
		String previous = System.setProperty("maven.repo.local", repository.getPath());
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true, "UTF-8"), MIRLogger.INFO));
		try
		{
			MavenLibrary library = MavenLibrary.get(new MIRSetup(home.toFile()));
			ArtifactId api = new ArtifactId("org.junit.jupiter", "junit-jupiter-api", "5.14.2");
			ArtifactId missing = new ArtifactId("org.example.none", "no-such-library", "1.0");

			List<File> files = library.download(true, api, missing);
			List<String> names = files.stream().map(File::getName).collect(Collectors.toList());
			assertEquals("junit-jupiter-api-5.14.2.jar", names.get(0));
			assertTrue(names.containsAll(List.of("opentest4j-1.3.0.jar", "junit-platform-commons-1.14.2.jar", "apiguardian-api-1.1.2.jar")), names.toString());
			assertEquals(names.size(), names.stream().distinct().count());
			assertTrue(files.stream().allMatch(File::isFile));
			assertTrue(log.toString("UTF-8").contains("Failed to download org.example.none:no-such-library:1.0"));

			// Without dependencies only the requested jar comes back, at its path under the root
			// found above, and the unknown artifact is again dropped.
			assertEquals(List.of(api.getJarFile(repository)), library.download(false, api, missing));
		}
		finally
		{
			MIRLogger.clear();
			if (previous == null)
				System.clearProperty("maven.repo.local");
			else
				System.setProperty("maven.repo.local", previous);
		}
	}
}
