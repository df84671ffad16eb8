package app.theme;

// This is just a tag interface
public interface ServiceTag {
}
