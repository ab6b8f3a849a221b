CREATE TABLE IF NOT EXISTS player (
    id UUID PRIMARY KEY,
    created_time TIMESTAMP NOT NULL,
    modified_time TIMESTAMP NOT NULL,
    uuid UUID NOT NULL UNIQUE,
    password VARCHAR(64) NOT NULL,
    banned TIMESTAMP
);
