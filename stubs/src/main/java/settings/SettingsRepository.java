// Stand-in for the ixrevan SNS SDK's settings repository as the vendored files name it (settings.SettingsRepository; missing
// from the vendored SDK): the id of the applicant the SDK was launched for. Java, so the files' two call forms
// (applicantId, getApplicantId()) both read it.
package settings;

public interface SettingsRepository {
    String getApplicantId();
}
