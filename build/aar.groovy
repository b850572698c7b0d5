// Run by gmavenplus at generate-sources (after Maven resolved the plain-jar deps).
// 1. walks the POMs of ${aar.deps} (and of the aar-typed deps Maven resolved, e.g. robolectric's
//    androidx.test:monitor) transitively, highest version wins per groupId:artifactId;
// 2. fetches each as .aar or .jar according to its POM's <packaging>;
// 3. unpacks AARs to target/aar/<g>/<a>-<v>/ and adds classes.jar (+ libs/*.jar) to the project's
//    resolved artifacts, so kotlinc, kapt, javac and surefire see them;
// 4. runs aapt over src/main/res + every AAR res/ and writes R.java for the app package and every
//    library package (--extra-packages) plus the resource APK for Robolectric;
// 5. writes com/android/tools/test_config.properties into target/test-classes.
// Also: aar.pins (g:a:v) replace the versions POMs ask for, aar.excludes (g:a) are left out, the app's
// BuildConfig (APPLICATION_ID) is written beside R, and newer AARs' <id> tags are rewritten for aapt v1.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AeArtifact
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.DefaultArtifact as MvnArtifact
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import java.util.zip.ZipFile
import java.nio.file.Files

// ---- second execution (kapt-post, after kapt): undo the kapt-only source view, drop generated twins ----
File srcMain = new File(project.basedir, 'src/main/java')
File kaptView = new File(project.build.directory, 'kapt-src')
def kaptExclude = (project.properties['kapt.exclude'] ?: '').tokenize(', \n\t')
if (mojoExecution.executionId == 'kapt-post') {
    def roots = project.compileSourceRoots
    int i = roots.indexOf(kaptView.path)
    if (i >= 0) roots[i] = srcMain.path
    kaptExclude.each { rel ->
        File gen = new File(project.build.directory, "generated-sources/kapt/compile/$rel")
        if (gen.delete()) log.info("kapt: dropped generated $rel (hand-written copy in src/main/java wins)")
    }
    return
}

def sys = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def props = project.properties
File target = new File(project.build.directory)
File aarDir = new File(target, 'aar')

def fetch = { String g, String a, String ext, String v ->
    sys.resolveArtifact(rs, new ArtifactRequest(new AeArtifact(g, a, ext, v), repos, null)).artifact.file
}
// g:a that Maven itself already put on the class path (compile walk: only compile/provided/system)
def mavenHas = { String ga, boolean compile ->
    project.artifacts.any {
        "${it.groupId}:${it.artifactId}" == ga && it.artifactHandler.addedToClasspath &&
                (!compile || it.scope in ['compile', 'provided', 'system'])
    }
}
Map<String, List<String>> depCache = [:]
def deps = { String g, String a, String v ->       // compile+runtime, non-optional deps of g:a:v, as g:a:v
    depCache.computeIfAbsent("$g:$a:$v".toString()) {
        sys.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AeArtifact(g, a, 'pom', v), repos, null))
                .dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }
                .collect { "${it.artifact.groupId}:${it.artifact.artifactId}:${it.artifact.version.replaceAll(/[\[\]()]/, '')}".toString() }
    }                                               // "[1.0.0]" -> "1.0.0"; real ranges are not handled
}
def gaOf = { String gav -> gav.tokenize(':')[0..1].join(':') }
// aar.pins (g:a:v): versions that replace whatever a POM asks for (betas the registry does not serve)
Map<String, String> pins = (props['aar.pins'] ?: '').tokenize(', \n\t').collectEntries { [(gaOf(it)): it.tokenize(':')[2]] }
def walk = { List<String> roots, boolean compile, Set<String> skip ->
    Map<String, String> best = [:]                  // g:a -> highest version seen
    def queue = new ArrayDeque<String>(roots)
    while (!queue.isEmpty()) {
        def (g, a, v) = queue.poll().tokenize(':')
        String key = "$g:$a"
        v = pins[key] ?: v
        if (key in skip || mavenHas(key, compile)) continue
        if (best[key] && new ComparableVersion(best[key]) >= new ComparableVersion(v)) continue
        best[key] = v
        queue.addAll(deps(g, a, v))
    }
    Set<String> seen = [] as Set                    // keep only what the winning versions still reach
    queue = new ArrayDeque<String>(roots.collect { gaOf(it) })
    while (!queue.isEmpty()) {
        String key = queue.poll()
        if (!best.containsKey(key) || !seen.add(key)) continue
        def (g, a) = key.tokenize(':')
        deps(g, a, best[key]).each { queue << gaOf(it) }
    }
    best.findAll { it.key in seen }
}
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dir, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
    }
}

List injected = []
List<File> resDirs = []
Set<String> libPackages = new LinkedHashSet<>()
def materialize = { Map<String, String> closure, String scope ->
    closure.each { ga, v ->
        def (g, a) = ga.tokenize(':')
        def m = fetch(g, a, 'pom', v).text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
        String packaging = m.find() ? m.group(1) : 'jar'
        if (packaging == 'pom') return
        if (packaging == 'aar.asc') packaging = 'aar'   // conceal's POM
        List<File> jars = []
        if (packaging == 'aar') {
            File dir = new File(aarDir, "$g/$a-$v")
            if (!new File(dir, '.unpacked').exists()) {
                unzip(fetch(g, a, 'aar', v), dir)
                // aapt (v1) knows no <id name=".."/> tag, written by newer AARs: make it <item type="id">
                if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
                    if (f.parentFile.name.startsWith('values') && f.text.contains('<id ')) {
                        f.text = f.text.replaceAll(/<id (name="[^"]+")\s*\/>/, '<item type="id" $1/>')
                    }
                }
                new File(dir, '.unpacked').text = ''
            }
            if (new File(dir, 'classes.jar').isFile()) jars << new File(dir, 'classes.jar')
            new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jars << it }
            if (scope == 'compile') {
                File res = new File(dir, 'res')
                if (res.isDirectory() && res.list().length > 0) resDirs << res
                def pm = new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/
                if (pm.find()) libPackages << pm.group(1)
            }
        } else {
            jars << fetch(g, a, 'jar', v)
        }
        jars.eachWithIndex { File f, int i ->
            def art = new MvnArtifact(g, a, v, scope, 'jar', i == 0 ? null : "aarlib$i", jarHandler)
            art.file = f
            art.resolved = true
            injected << art
        }
        log.debug("aar: $scope $ga:$v ($packaging) -> $jars")
    }
}

long t0 = System.currentTimeMillis()
// aar.excludes (g:a): POM dependencies left out, as a Gradle build's exclusions would
Set<String> excludes = (props['aar.excludes'] ?: '').tokenize(', \n\t') as Set
def compileClosure = walk(props['aar.deps'].tokenize(', \n\t'), true, excludes)
def testRoots = project.artifacts.findAll { it.type == 'aar' }.collect { "${it.groupId}:${it.artifactId}:${it.version}" }
def testClosure = walk(testRoots, false, compileClosure.keySet())
materialize(compileClosure, 'compile')
materialize(testClosure, 'test')
def all = new LinkedHashSet(project.artifacts)
// a g:a the walker brings in wins over Maven's own copy (surefire refuses two of one g:a)
Set<String> injectedGa = injected.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
all.removeAll { "${it.groupId}:${it.artifactId}".toString() in injectedGa }
all.addAll(injected)
project.resolvedArtifacts = all
log.info("aar: ${compileClosure.size()} compile + ${testClosure.size()} test artifacts added to the class path (${System.currentTimeMillis() - t0} ms)")

// ---- aapt ----
File rDir = new File(target, 'generated-sources/r')
File apk = new File(aarDir, 'resources.ap_')
File manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
File assets = new File(project.basedir, 'src/main/assets')
String rPackage = props['aar.rPackage']
def extra = (props['aar.extraPackages'].tokenize(', \n\t') + libPackages).unique() - rPackage
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path,
           '-I', props['aapt.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', apk.path, '--extra-packages', extra.join(':')]
([new File(project.basedir, 'src/main/res')] + resDirs).each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
log.debug("aapt: ${cmd.join(' ')}")
new File(aarDir, 'aapt.cmd').text = cmd.join(' ') + '\n'
def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
String out = p.inputStream.text
if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$out")
if (out.trim()) log.info("aapt: ${out.trim()}")
File buildConfig = new File(rDir, rPackage.replace('.', '/') + '/BuildConfig.java')
buildConfig.text = """package $rPackage;

public final class BuildConfig {
    public static final String APPLICATION_ID = "$rPackage";
}
"""
project.addCompileSourceRoot(rDir.path)
log.info("aapt: R for $rPackage + ${extra.size()} extra packages, ${resDirs.size()} AAR res dirs -> $apk (${System.currentTimeMillis() - t0} ms)")

// ---- Robolectric build-system config ----
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_custom_package=${rPackage}
"""

// ---- kapt sees src/main/java minus the hand-written twins of generated classes (else: 'duplicate class' inside kapt) ----
if (kaptExclude) {
    kaptView.deleteDir()
    srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = srcMain.toPath().relativize(f.toPath()).toString()
        if (rel in kaptExclude) return
        File link = new File(kaptView, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath())
    }
    def roots = project.compileSourceRoots
    roots[roots.indexOf(srcMain.path)] = kaptView.path
}
